/*
 * Collects per-filter results for one app and turns them into a single message. Each addEntry call
 * keys its data by the int ID taken from the entry's filter. Flag and value bits go into two
 * BitSets, the largest timestamp per ID is kept after division by 1000, and list timestamps build
 * up per ID. toProto packs the ID, the enabled state, an optional earlier result and these
 * collections into one message. The first constructor starts empty and enabled; the second
 * rebuilds state from stored collections and is not enabled.
 */
package app.analytics;

import androidx.collection.ArrayMap;

import com.google.android.gms.internal.measurement.b2_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.q2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.s2_2;
import com.google.android.gms.internal.measurement.u7_2;
import com.google.android.gms.internal.measurement.z1_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventAccumulator {

  public final String appId;
  public q2 consent;
  public final EventFilterProcessor owner;
  /**
   * True only for an accumulator built empty by the first constructor and false for one restored
   * from stored state; toProto writes it into the message.
   */
  public final boolean enabled;
  public final BitSet valueBits;
  public final BitSet flagBits;
  /**
   * Maps filter ID to the largest timestamp seen, after integer division by 1000.
   */
  public final Map valueMap;
  /**
   * Maps filter ID to a list of timestamps divided by 1000; toProto sorts each list in place.
   */
  public final ArrayMap timestampLists;

  public EventAccumulator(EventFilterProcessor owner, String appId) {
    this.owner = owner;
    this.appId = appId;
    enabled = true;
    valueBits = new BitSet();
    flagBits = new BitSet();
    valueMap = new ArrayMap();
    timestampLists = new ArrayMap();
  }

  public final void addEntry(FilterEntry entry) {
    int type = entry.type;
    r4_2 filter = entry.filter;
    int id;
    // Type 0 filters and all other types are read through different classes, but both give an int
    // ID. That ID is the BitSet index and the map key, so a negative ID makes the BitSet calls
    // throw.
    switch (type) {
      case 0:
        id = ((i1_2) filter).o();
        break;
      default:
        id = ((p1_2) filter).o();
        break;
    }
    Boolean bool = entry.flagBit;
    // A null bit leaves any earlier bit for this ID unchanged; a non-null bit overwrites it.
    if (bool != null) {
      flagBits.set(id, bool.booleanValue());
    }
    Boolean bool2 = entry.valueBit;
    if (bool2 != null) {
      valueBits.set(id, bool2.booleanValue());
    }
    Long l = entry.timestamp;
    if (l != null) {
      Integer key = Integer.valueOf(id);
      Map map = valueMap;
      Long l3 = (Long) map.get(key);
      long convert = entry.timestamp / 1000;
      // Keeps the maximum. With 5 stored, a timestamp of 7999 divides to 7 and replaces it, while
      // 4500 divides to 4 and is ignored.
      if (l3 == null || convert > l3.longValue()) {
        map.put(key, Long.valueOf(convert));
      }
    }
    Long l2 = entry.listTimestamp;
    if (l2 != null) {
      Integer key2 = Integer.valueOf(id);
      ArrayMap lists = timestampLists;
      List list = (List) lists.getOrDefault(key2, null);
      if (list == null) {
        list = new ArrayList();
        lists.put(key2, list);
      }
      // Non-zero types keep only the newest list timestamp, so their list is emptied before each
      // add.
      if (type != 0) {
        list.clear();
      }
      u7_2.a();
      EventFilterProcessor ownerBase = owner;
      String appId2 = appId;
      Flag flag = FlagDefinitions.TIMESTAMP_DEDUPLICATION;
      // With the deduplication flag on for this app, a type 0 filter whose own check returns true
      // also starts a fresh list.
      if (((MeasurementService) ownerBase.handle)
          .config
          .isEnabled(
          appId2,
          flag)) {
        if (type == 0) {
          i1_2 typedFilter = (i1_2) filter;
          if (typedFilter.t()) {
            list.clear();
          }
        }
      }
      u7_2.a();
      // The flag is read again here. When it is on, a value already in the list is skipped, so
      // entries at 2500 and 2999 give [2] instead of [2, 2].
      if (((MeasurementService) ownerBase.handle)
          .config
          .isEnabled(
          appId2,
          flag)) {
        Long l4 = l2 / 1000;
        if (!list.contains(l4)) {
          list.add(l4);
        }
      } else {
        list.add(Long.valueOf(l2 / 1000));
      }
    }
  }

  /**
   * Restores saved state. The given bit sets and value map are stored as passed. Each stored
   * timestamp becomes a one-element list, so toProto emits a single list value per ID.
   */
  public EventAccumulator(EventFilterProcessor owner, String appId, q2 consent, BitSet valueBits, BitSet flagBits, ArrayMap valueMap, ArrayMap timestamps) {
    this.owner = owner;
    this.appId = appId;
    this.valueBits = valueBits;
    this.flagBits = flagBits;
    this.valueMap = valueMap;
    timestampLists = new ArrayMap();
    for (Integer key : (Set<Integer>) timestamps.keySet()) {
      ArrayList list = new ArrayList();
      list.add((Long) timestamps.getOrDefault(key, null));
      timestampLists.put(key, list);
    }
    enabled = false;
    this.consent = consent;
  }

  public final z1_2 toProto(int id) {
    p4_2 builder = z1_2.u();
    if (builder.w) {
      builder.d();
      builder.w = false;
    }
    z1_2.w((z1_2) builder.v, id);
    if (builder.w) {
      builder.d();
      builder.w = false;
    }
    z1_2.z((z1_2) builder.v, enabled);
    // This field has the same message type as the results built below, and it is attached only
    // when non-null.
    q2 results = consent;
    if (results != null) {
      if (builder.w) {
        builder.d();
        builder.w = false;
      }
      z1_2.y((z1_2) builder.v, results);
    }
    p4_2 resultsBuilder = q2.x();
    // Each BitSet is turned into a list by ProtoUtils.bitSetToList before being set on the
    // results.
    List valueList = ProtoUtils.bitSetToList(valueBits);
    if (resultsBuilder.w) {
      resultsBuilder.d();
      resultsBuilder.w = false;
    }
    q2.C((q2) resultsBuilder.v, valueList);
    List flagList = ProtoUtils.bitSetToList(flagBits);
    if (resultsBuilder.w) {
      resultsBuilder.d();
      resultsBuilder.w = false;
    }
    q2.A((q2) resultsBuilder.v, flagList);
    Map map = valueMap;
    ArrayList arrayList;
    // A null value map leaves the timestamp field unset. Entries with a null value are skipped, so
    // the output can be shorter than the map.
    if (map == null) {
      arrayList = null;
    } else {
      arrayList = new ArrayList(map.size());
      for (Integer num : (Set<Integer>) map.keySet()) {
        int intValue = num.intValue();
        Long l = (Long) map.get(num);
        if (l != null) {
          p4_2 timestampBuilder = b2_2.r();
          if (timestampBuilder.w) {
            timestampBuilder.d();
            timestampBuilder.w = false;
          }
          b2_2.t((b2_2) timestampBuilder.v, intValue);
          long longValue = l.longValue();
          if (timestampBuilder.w) {
            timestampBuilder.d();
            timestampBuilder.w = false;
          }
          b2_2.u((b2_2) timestampBuilder.v, longValue);
          arrayList.add((b2_2) timestampBuilder.a());
        }
      }
    }
    if (arrayList != null) {
      if (resultsBuilder.w) {
        resultsBuilder.d();
        resultsBuilder.w = false;
      }
      q2.E((q2) resultsBuilder.v, arrayList);
    }
    ArrayMap b2 = timestampLists;
    List timestampList;
    if (b2 == null) {
      timestampList = Collections.emptyList();
    } else {
      ArrayList arrayList3 = new ArrayList(b2.size());
      for (Integer num : (Set<Integer>) b2.keySet()) {
        p4_2 listBuilder = s2_2.s();
        int intValue = num.intValue();
        if (listBuilder.w) {
          listBuilder.d();
          listBuilder.w = false;
        }
        s2_2.u((s2_2) listBuilder.v, intValue);
        List list = (List) b2.getOrDefault(num, null);
        if (list != null) {
          // Sorting happens in place, so the stored list stays sorted after this call. An ID whose
          // list is null still gets an entry holding only the ID.
          Collections.sort(list);
          if (listBuilder.w) {
            listBuilder.d();
            listBuilder.w = false;
          }
          s2_2.v((s2_2) listBuilder.v, list);
        }
        arrayList3.add((s2_2) listBuilder.a());
      }
      timestampList = arrayList3;
    }
    if (resultsBuilder.w) {
      resultsBuilder.d();
      resultsBuilder.w = false;
    }
    q2.G((q2) resultsBuilder.v, timestampList);
    if (builder.w) {
      builder.d();
      builder.w = false;
    }
    // The results are built only after the timestamp lists are set on their builder, so the
    // attached message includes them.
    z1_2.x((z1_2) builder.v, (q2) resultsBuilder.a());
    return (z1_2) builder.a();
  }
}
