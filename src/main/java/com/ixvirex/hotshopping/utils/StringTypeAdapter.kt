package com.ixvirex.hotshopping.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Lets a String field take any JSON value; a JSON null is read back as the text "null".
 */
class StringTypeAdapter : TypeAdapter<String>() {

    override fun write(out: JsonWriter?, value: String?) {
        out?.value(value)
    }

    override fun read(reader: JsonReader?): String {
        // A string value comes back as itself; any other JSON value as its JSON text.
        val element = getJsonParser().parse(reader)
        return if (element.isJsonPrimitive) element.asString else element.toString()
    }
}
