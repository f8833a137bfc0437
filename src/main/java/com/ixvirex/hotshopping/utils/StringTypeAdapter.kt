package com.ixvirex.hotshopping.utils

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class StringTypeAdapter : TypeAdapter<String>() {

    override fun write(out: JsonWriter?, value: String?) {
        out?.value(value)
    }

    override fun read(reader: JsonReader?): String {
        return getJsonParser().parse(reader).toString()
    }
}
