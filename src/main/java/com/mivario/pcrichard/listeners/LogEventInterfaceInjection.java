/*
 * A JavaScript interface whose log method takes a JSON string from page scripts, parses it with
 * Gson into EventData and sends a Grow custom event. The event name is the parsed name, followed
 * by up to two key:value details entries when details are present. parseDetails splits those
 * details and hands each entry to parseStringToPair.
 */
package com.mivario.pcrichard.listeners;

import ai.meldavex.Grow;

import android.webkit.JavascriptInterface;

import com.mivario.pcrichard.MainActivity;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.internal.Excluder;

import jsbridge.JsInterface;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import text.StringExtensions;

import tuples.StringPair;

import collections.ListUtils;

import logging.DebugLog;

import diagnostics.LogHolder;

public final class LogEventInterfaceInjection implements JsInterface {
   private final String name;
   private final MainActivity activity;

   @JavascriptInterface
   public final void log(String event) {
      DebugLog debugLog = LogHolder.debugLog;
      Object[] args = new Object[0];
      debugLog.getClass();
      String message = "LogEventInterfaceInjection event = " + event;
      DebugLog.logEntry(args);
      Excluder excluder = Excluder.DEFAULT;
      FieldNamingStrategy fieldNamingStrategy = FieldNamingPolicy.IDENTITY;
      Map instanceCreators = Collections.emptyMap();
      LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
      Collections.emptyList();
      Collections.emptyList();
      List factories = Collections.emptyList();
      ToNumberStrategy objectToNumberStrategy = ToNumberPolicy.DOUBLE;
      ToNumberStrategy numberToNumberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
      // These settings are Gson's defaults, so a default Gson parses. A null or invalid JSON string
      // leaves eventData null, and then no event is sent.
      EventData eventData;
      try {
         eventData = (EventData) new Gson().fromJson(event, EventData.class);
      } catch (JsonParseException e) {
         eventData = null;
      }
      Objects.toString(eventData);
      DebugLog.logExit();
      if (eventData == null) {
         return;
      }
      Grow.Events.Custom.Companion companion;
      String eventName;
      // With details present and passing the check against "undefined", the map's text is
      // appended: name "click" with details "color:red,size:L" becomes "click {color=red,
      // size=L}".
      if (eventData.getDetails() != null && !com.google.gson.internal.bind.a_2.t(eventData.getDetails(), "undefined")) {
         companion = Grow.Events.Custom.Companion;
         eventName = eventData.getName() + " " + this.parseDetails(eventData);
      } else {
         companion = Grow.Events.Custom.Companion;
         eventName = eventData.getName();
      }

      companion.create(eventName).send();
   }

   @Override
   public String getName() {
      return this.name;
   }

   // Reads up to the first two comma-separated "key:value" entries of the details
   private final Map<String, String> parseDetails(EventData eventData) {
      Map details = null;
      if (eventData.getDetails() != null) {
         List parts =
                 (List) StringExtensions.split(eventData.getDetails(), new String[]{","});
         DebugLog debugLog = LogHolder.debugLog;
         Object[] args = new Object[0];
         debugLog.getClass();
         String detailsList = parts.toString();
         DebugLog.logEntry(args);
         details = new LinkedHashMap();
         String first = (String) ListUtils.getOrNull(0, parts);
         StringPair pair;
         if (first != null) {
            pair = this.parseStringToPair(first);
            if (pair != null) {
               details.put(pair.key, pair.value);
            }
         }

         String second = (String) ListUtils.getOrNull(1, parts);
         if (second != null) {
            pair = this.parseStringToPair(second);
            if (pair != null) {
               details.put(pair.key, pair.value);
            }
         }

         details.toString();
         DebugLog.logExit();
      }

      return details;
   }

   // Splits "key:value"; returns null when either part is "undefined"
   private final StringPair parseStringToPair(String input) {
      String value = "";
      String key;
      // A missing key or value becomes "", so "color" gives the pair ("color", ""). The value is
      // only the second piece, so "url:a:b" gives ("url", "a").
      if (input == null || (key = (String) ListUtils.getOrNull(0, StringExtensions.split(input, new String[]{":"}))) == null) {
         key = "";
      }

      if (input != null) {
         String second = (String) ListUtils.getOrNull(1, StringExtensions.split(input, new String[]{":"}));
         if (second != null) {
            value = second;
         }
      }

      return !com.google.gson.internal.bind.a_2.t(value, "undefined") && !com.google.gson.internal.bind.a_2.t(key, "undefined") ? new StringPair(key, value) : null;
   }

   /**
    * The name is the one page scripts use once the view registers this interface.
    */
   public LogEventInterfaceInjection(String name, MainActivity activity) {
      this.name = name;
      this.activity = activity;
   }
}
