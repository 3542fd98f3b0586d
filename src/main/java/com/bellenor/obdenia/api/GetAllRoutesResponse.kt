package com.bellenor.obdenia.api

import java.io.Serializable
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** get_all_routes: the timetable of a route (the first item is used). */
@Root(name = "root", strict = false)
data class GetAllRoutesResponse @JvmOverloads constructor(
    @field:ElementList(entry = "detal", inline = true, required = false) var detals: List<String>? = null,
    @field:ElementList(entry = "error", inline = true, required = false) var errors: List<String>? = null,
    @field:ElementList(entry = "item", inline = true, required = false) var itemList: List<AllRouteItem>? = null,
) : Serializable
