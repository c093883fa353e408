/*
 * Plain holders for a three-level address list, in which provinces hold cities and cities hold
 * districts, every level nullable.
 */
package com.quaronia.finevideo.mvp.model

/** One province of the address list ([unnamed.CityLoader] reads them from city.json), with its cities. */
class ProvinceModel(var name: String? = null, var city: List<CityModel>? = null)

/**
 * A city of a province, with its districts.
 */
class CityModel(var name: String? = null, var area: List<AreaModel>? = null)

/** A district of a city. */
class AreaModel(var name: String? = null)
