// Stand-in for the report collector (shop.report.url): keeps every report it receives, with its headers.
package shopstub

import com.google.gson.JsonObject

class ReportCollector : StubHttp() {

    /** The reports received, in order, with the request that carried each. */
    val reports = mutableListOf<Pair<StubRequest, JsonObject>>()

    override fun answer(request: StubRequest): StubAnswer? {
        if (request.method != "POST" || request.path != "/report") return null
        val report = parse(request.body)
        if (report == null || !report.isJsonObject) return StubAnswer(400, "bad report")
        reports += request to report.asJsonObject
        return StubAnswer.ok(null)
    }
}
