/*
 * Shares one Gson that handles only fields marked @Expose, plus one JsonParser, and builds
 * extension helpers on them. convert and mapToObject round-trip through JSON text, so the target
 * receives only exposed fields whose names match its own. The reified TypeToken keeps generic
 * targets such as List<Foo> intact.
 */
package com.ixvirex.hotshopping.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

private val gson: Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

private val jsonParser = JsonParser()

fun getJsonParser() = jsonParser

fun getGson(): Gson = gson

inline fun <reified I, reified O> convert(input: I): O = input.toJson().fromJson()

fun <I> I.toJson(): String = getGson().toJson(this)

/**
 * Each exposed value must read back as a string for the map parse to succeed.
 */
fun <T> toMap(entity: T): Map<String, String> =
    getGson().fromJson(getGson().toJson(entity), object : TypeToken<Map<String, String>>() {}.type)

inline fun <reified T> Map<String, String>.mapToObject(): T =
    getGson().toJson(this).fromJson()

inline fun <reified O> String.fromJson(): O =
    getGson().fromJson(this, object : TypeToken<O>() {}.type)

/** Java-style access to the Gson above: GsonUtils.getGson(). */
object GsonUtils {
    fun getGson(): Gson = com.ixvirex.hotshopping.utils.getGson()
}
