// Stand-in for the shop API server (shop.api.url): goods pages, comments, praise and device info
// served from shop_data.json beside this class; praise changes the stored comment in memory. The images and
// pages that the data names are served from static/ beside it.
package shopstub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class ShopServer(dataResource: String = "/shopstub/shop_data.json") : StubHttp() {

    private val goods = mutableListOf<JsonObject>()
    private val comments = mutableListOf<JsonObject>()
    private val deviceInfo: JsonObject
    private val commentPageSize: Int

    init {
        val text = ShopServer::class.java.getResourceAsStream(dataResource)!!.readBytes().toString(Charsets.UTF_8)
        val data = JsonParser.parseString(text).asJsonObject
        commentPageSize = data["commentPageSize"].asInt
        deviceInfo = data["deviceInfo"].asJsonObject
        data["comments"].asJsonArray.forEach { comments += it.asJsonObject }
        // The listed goods are repeated under new ids up to goodsCount, so several pages exist.
        val templates = data["goods"].asJsonArray.map { it.asJsonObject }
        val firstId = templates[0]["id"].asLong
        for (i in 0 until data["goodsCount"].asInt) {
            val item = templates[i % templates.size].deepCopy()
            val id = (firstId + i).toString()
            item.addProperty("id", id)
            item["goodsSkuList"].asJsonArray.forEach { it.asJsonObject.addProperty("goodsId", id) }
            item.addProperty("commentNums", comments.count { it["goodsId"].asString == id })
            goods += item
        }
    }

    private val staticFolder = dataResource.substringBeforeLast('/') + "/static/"

    /** GET /static/<name>: a png or html file of that name in static/, or null (HTTP 404). */
    override fun file(path: String): Pair<String, ByteArray>? {
        val name = path.removePrefix("/static/").takeIf { it != path && '/' !in it } ?: return null
        val type = mapOf("png" to "image/png", "html" to "text/html; charset=UTF-8")[name.substringAfterLast('.')] ?: return null
        val bytes = ShopServer::class.java.getResourceAsStream(staticFolder + name)?.use { it.readBytes() } ?: return null
        return type to bytes
    }

    /** The stored comment with this id (what praise changed), or null. */
    @Synchronized
    fun comment(id: String): JsonObject? = comments.firstOrNull { it["id"].asString == id }?.deepCopy()

    override fun answer(request: StubRequest): StubAnswer? = when ("${request.method} ${request.path}") {
        "GET /api/goods/list" -> goodsPage(request.query)
        "GET /api/comment/list" -> commentPage(request.query)
        "POST /api/comment/praise" -> praise(request.body)
        "GET /api/device/info" -> deviceInfo(request.query)
        else -> null
    }

    private fun goodsPage(query: Map<String, String>): StubAnswer {
        val page = query["page"]?.toIntOrNull()
        val pageSize = query["pageSize"]?.toIntOrNull()
        if (page == null || page < 1 || pageSize == null || pageSize < 1) return StubAnswer(400, "参数错误")
        return StubAnswer.ok(pageOf(goods, page, pageSize))
    }

    private fun commentPage(query: Map<String, String>): StubAnswer {
        val goodsId = query["goodsId"]
        val page = query["page"]?.toIntOrNull()
        if (goodsId.isNullOrEmpty() || page == null || page < 1) return StubAnswer(400, "参数错误")
        if (goods.none { it["id"].asString == goodsId }) return StubAnswer(404, "商品不存在")
        val ofGoods = comments.filter { it["goodsId"].asString == goodsId }
        val rows = when (query["type"]) {
            "1" -> ofGoods.sortedBy { it["displaySort"].asInt }
            "2" -> ofGoods.sortedByDescending { it["praiseNum"].asLong }
            "3" -> ofGoods.filter { it["hasImage"].asInt == 1 }.sortedBy { it["displaySort"].asInt }
            else -> return StubAnswer(400, "评论类型错误")
        }
        return StubAnswer.ok(pageOf(rows, page, commentPageSize))
    }

    private fun praise(body: String): StubAnswer {
        val req = parse(body)?.takeIf { it.isJsonObject }?.asJsonObject ?: return StubAnswer(400, "参数错误")
        val bizId = req["bizId"]?.takeIf { !it.isJsonNull }?.asLong
        val bizType = req["bizType"]?.takeIf { !it.isJsonNull }?.asInt
        val praiseType = req["praiseType"]?.takeIf { !it.isJsonNull }?.asInt
        if (bizId == null || bizType != 1 || (praiseType != 1 && praiseType != 2)) return StubAnswer(400, "参数错误")
        val comment = comments.firstOrNull { it["id"].asString == bizId.toString() } ?: return StubAnswer(404, "评论不存在")
        val liked = comment["hasPraise"].asBoolean
        // 1 likes, 2 takes the like back; repeating either changes nothing.
        if (praiseType == 1 && !liked) {
            comment.addProperty("hasPraise", true)
            comment.addProperty("praiseNum", comment["praiseNum"].asLong + 1)
        } else if (praiseType == 2 && liked) {
            comment.addProperty("hasPraise", false)
            comment.addProperty("praiseNum", comment["praiseNum"].asLong - 1)
        }
        return StubAnswer.ok(null)
    }

    private fun deviceInfo(query: Map<String, String>): StubAnswer {
        if (listOf("customerNo", "channelNo", "customerBr").any { query[it].isNullOrEmpty() }) {
            return StubAnswer(400, "参数错误")
        }
        return StubAnswer.ok(deviceInfo)
    }

    private fun pageOf(rows: List<JsonObject>, page: Int, pageSize: Int): JsonObject {
        val from = minOf((page - 1).toLong() * pageSize, rows.size.toLong()).toInt()
        val to = minOf(from + pageSize, rows.size)
        return JsonObject().apply {
            add("list", JsonArray().apply { rows.subList(from, to).forEach { add(it.deepCopy()) } })
            addProperty("page", page)
            addProperty("pageSize", pageSize)
            addProperty("total", rows.size)
            addProperty("hasMore", to < rows.size)
        }
    }
}
