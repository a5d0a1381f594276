/*
 * Turns each Android MotionEvent into a PointerFrame with one PointerSample per pointer in the
 * event. Android pointer ids are mapped in pointerIds to ids drawn from the rising counter nextId.
 * pressedIds marks mouse pointers that went down and hovering pointers, and these report as
 * pressed. Both maps persist across calls, so events must be passed in arrival order. Every
 * returned frame is built with the same changes list instance, which is cleared at the start of
 * each new conversion.
 */
package app.state;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;

import java.util.ArrayList;

import x1.OffsetOps;

public final class MotionEventProcessor {
    /**
     * Next id to hand out. The shown code only ever increments it, even when the maps are cleared,
     * so an id is not handed out twice.
     */
    public long nextId;
    public final SparseLongArray pointerIds = new SparseLongArray();
    public final SparseBooleanArray pressedIds = new SparseBooleanArray();
    public final ArrayList changes = new ArrayList();
    /**
     * Tool type and source of the last single-pointer event. Both start at -1, so the first
     * single-pointer event always clears both maps.
     */
    public int toolType = -1;
    public int source = -1;

    public final PointerFrame convert(MotionEvent motionEvent, ScreenPositionMapper positionMapper) {
        com.google.gson.internal.bind.a_2.H(motionEvent, "motionEvent");
        com.google.gson.internal.bind.a_2.H(positionMapper, "positionCalculator");
        int actionMasked = motionEvent.getActionMasked();
        SparseLongArray sparseLongArray = this.pointerIds;
        SparseBooleanArray sparseBooleanArray = this.pressedIds;
        // ACTION_CANCEL (3) drops every mapping and yields null instead of a frame.
        if (actionMasked == 3) {
            sparseLongArray.clear();
            sparseBooleanArray.clear();
            return null;
        }
        // A change of tool type or source clears both maps, so later pointers get fresh ids. This
        // check runs only on single-pointer events.
        if (motionEvent.getPointerCount() == 1) {
            int toolType = motionEvent.getToolType(0);
            int source = motionEvent.getSource();
            if (toolType != this.toolType || source != this.source) {
                this.toolType = toolType;
                this.source = source;
                sparseBooleanArray.clear();
                sparseLongArray.clear();
            }
        }
        int actionMasked2 = motionEvent.getActionMasked();
        // Ids are assigned to the acting pointer on ACTION_DOWN (0) or ACTION_POINTER_DOWN (5),
        // and to pointer 0 on ACTION_HOVER_ENTER (9). A down from a mouse (tool type 3) is also
        // marked in pressedIds.
        if (actionMasked2 != 0 && actionMasked2 != 5) {
            if (actionMasked2 == 9) {
                int pointerId = motionEvent.getPointerId(0);
                if (sparseLongArray.indexOfKey(pointerId) < 0) {
                    sparseLongArray.put(pointerId, this.nextId);
                    this.nextId++;
                }
            }
        } else {
            int downIndex = motionEvent.getActionIndex();
            int downPointerId = motionEvent.getPointerId(downIndex);
            if (sparseLongArray.indexOfKey(downPointerId) < 0) {
                long id = this.nextId;
                this.nextId = 1 + id;
                sparseLongArray.put(downPointerId, id);
                if (motionEvent.getToolType(downIndex) == 3) {
                    sparseBooleanArray.put(downPointerId, true);
                }
            }
        }
        // Actions 10, 7 and 9 are hover exit, move and enter; 8 is ACTION_SCROLL. A hovering
        // pointer is marked in pressedIds, which also keeps its mapping alive past an up below.
        boolean hover = actionMasked == 10 || actionMasked == 7 || actionMasked == 9;
        boolean scroll = actionMasked == 8;
        if (hover) {
            sparseBooleanArray.put(motionEvent.getPointerId(motionEvent.getActionIndex()), true);
        }
        // upIndex picks the pointer going up: 0 for ACTION_UP (1), the action index for
        // ACTION_POINTER_UP (6), and otherwise -1, which matches no index.
        int upIndex;
        if (actionMasked != 1) {
            upIndex = actionMasked != 6 ? -1 : motionEvent.getActionIndex();
        } else {
            upIndex = 0;
        }
        ArrayList arrayList = this.changes;
        arrayList.clear();
        int pointerCount = motionEvent.getPointerCount();
        for (int pointerIndex = 0; pointerIndex < pointerCount; pointerIndex++) {
            boolean down;
            // A pointer reports down unless the event is a hover, it is the pointer going up, or
            // the event is a scroll with no buttons held. For example, a scroll with a mouse
            // button held still reports down.
            if (hover || pointerIndex == upIndex || (scroll && motionEvent.getButtonState() == 0)) {
                down = false;
            } else {
                down = true;
            }
            int pointerId = motionEvent.getPointerId(pointerIndex);
            // A pointer not registered earlier, such as a move arriving after a reset, gets a
            // fresh id here rather than failing.
            int keyIndex = sparseLongArray.indexOfKey(pointerId);
            long id;
            if (keyIndex >= 0) {
                id = sparseLongArray.valueAt(keyIndex);
            } else {
                id = this.nextId;
                this.nextId++;
                sparseLongArray.put(pointerId, id);
            }
            // For pointer 0, and on API 29 or later for any pointer, the raw screen position is
            // read first and position is recomputed from it through positionMapper. Below API 29,
            // other pointers keep the local position and the raw one is derived from it instead.
            long position = i7.h_2.packOffset(motionEvent.getX(pointerIndex), motionEvent.getY(pointerIndex));
            long rawPosition;
            if (pointerIndex == 0) {
                rawPosition = i7.h_2.packOffset(motionEvent.getRawX(), motionEvent.getRawY());
                position = positionMapper.y(rawPosition);
            } else if (Build.VERSION.SDK_INT >= 29) {
                rawPosition = RawPositionHelper.instance.getRawPosition(motionEvent, pointerIndex);
                position = positionMapper.y(rawPosition);
            } else {
                rawPosition = positionMapper.n(position);
            }
            int pointerToolType = motionEvent.getToolType(pointerIndex);
            // tool types 2 and 3 swap their codes; 1 and 4 keep theirs, anything else becomes 0
            int type;
            if (pointerToolType != 0) {
                if (pointerToolType != 1) {
                    if (pointerToolType != 2) {
                        if (pointerToolType != 3) {
                            type = pointerToolType != 4 ? 0 : 4;
                        } else {
                            type = 2;
                        }
                    } else {
                        type = 3;
                    }
                } else {
                    type = 1;
                }
            } else {
                type = 0;
            }
            ArrayList history = new ArrayList();
            int historySize = motionEvent.getHistorySize();
            // Historical samples whose x or y is infinite or NaN are dropped. The rest become
            // HistoricalChange entries in history order.
            for (int historyIndex = 0; historyIndex < historySize; historyIndex++) {
                float historicalX = motionEvent.getHistoricalX(pointerIndex, historyIndex);
                float historicalY = motionEvent.getHistoricalY(pointerIndex, historyIndex);
                boolean finite = (Float.isInfinite(historicalX) || Float.isNaN(historicalX)) ? false : true;
                if (!finite || Float.isInfinite(historicalY) || Float.isNaN(historicalY)) {
                    finite = false;
                }
                if (finite) {
                    long historicalEventTime = motionEvent.getHistoricalEventTime(historyIndex);
                    long historicalPosition = i7.h_2.packOffset(historicalX, historicalY);
                    ArrayList single = new ArrayList();
                    single.add(new HistoricalChange(historicalEventTime, historicalPosition));
                    history.addAll(single);
                }
            }
            // Only ACTION_SCROLL sets a delta: x comes from AXIS_HSCROLL (10) and y from the
            // negated AXIS_VSCROLL (9), so a vertical wheel value of 1 gives y = -1.
            long scrollDelta = motionEvent.getActionMasked() == 8
                    ? i7.h_2.packOffset(motionEvent.getAxisValue(10), -motionEvent.getAxisValue(9)) : OffsetOps.zero;
            boolean pressed = sparseBooleanArray.get(motionEvent.getPointerId(pointerIndex), false);
            long eventTime = motionEvent.getEventTime();
            arrayList.add(new PointerSample(id, eventTime, rawPosition, position, down, type, pressed, history, scrollDelta));
        }
        int actionMasked3 = motionEvent.getActionMasked();
        // After an up, the pointer's mapping is removed unless it is marked in pressedIds. Marked
        // mouse and hover pointers keep their id.
        if (actionMasked3 == 1 || actionMasked3 == 6) {
            int upPointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
            if (!sparseBooleanArray.get(upPointerId, false)) {
                sparseLongArray.delete(upPointerId);
                sparseBooleanArray.delete(upPointerId);
            }
        }
        // When more ids are tracked than pointers are present, each key absent from this event's
        // pointer ids is removed from both maps. Walking from the end keeps the removeAt indices
        // valid.
        if (sparseLongArray.size() > motionEvent.getPointerCount()) {
            for (int keyIndex = sparseLongArray.size() - 1; -1 < keyIndex; keyIndex--) {
                int key = sparseLongArray.keyAt(keyIndex);
                int pointerCount2 = motionEvent.getPointerCount();
                boolean found = false;
                int index = 0;
                while (true) {
                    if (index >= pointerCount2) {
                        break;
                    }
                    if (motionEvent.getPointerId(index) == key) {
                        found = true;
                        break;
                    }
                    index++;
                }
                if (!found) {
                    sparseLongArray.removeAt(keyIndex);
                    sparseBooleanArray.delete(key);
                }
            }
        }
        motionEvent.getEventTime();
        return new PointerFrame(arrayList, motionEvent);
    }
}
