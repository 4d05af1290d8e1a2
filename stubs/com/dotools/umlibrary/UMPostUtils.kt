// Stand-in for the analytics SDK's UMPostUtils: keeps the events it is given so tests can read them; sends nothing.
package com.dotools.umlibrary

import android.content.Context

object UMPostUtils {
    var inited = false
    val events = ArrayList<String>()
    val eventMaps = ArrayList<Pair<String, Map<String, String>>>()

    fun preInit(context: Context?, appKey: String, channel: String) {
    }

    fun init(context: Context?) {
        inited = true
    }

    fun onEvent(context: Context?, eventId: String) {
        events.add(eventId)
    }

    fun onEventMap(context: Context?, eventId: String, map: Map<String, String>) {
        events.add(eventId)
        eventMaps.add(eventId to HashMap(map))
    }

    fun onActivityResume(context: Context?) {
    }

    fun onActivityPause(context: Context?) {
    }
}
