package com.ixvirex.hotshopping.data.source.remote;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a list: {"list":[...],"page":1,"pageSize":20,"total":42,"hasMore":true}.
 */
@Keep
public class ApiResult<T> {

    @SerializedName("list")
    private List<T> list;

    @SerializedName("page")
    private int page;

    @SerializedName("pageSize")
    private int pageSize;

    @SerializedName("total")
    private int total;

    /**
     * Boxed, so an absent field stays null instead of becoming false.
     */
    @SerializedName("hasMore")
    private Boolean hasMore;

    public List<T> getList() {
        return list;
    }

    /** The rows of this page; the same list as getList(). */
    public List<T> getData() {
        return list;
    }

    /**
     * Same list as getList(); it is null when the JSON has no "list".
     */
    public List<T> data() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public boolean hasMore() {
        // A null or missing hasMore counts as false.
        return Boolean.TRUE.equals(hasMore);
    }

    @Override
    public String toString() {
        return "ApiResult{page=" + page + ", pageSize=" + pageSize + ", total=" + total
                + ", hasMore=" + hasMore + ", list=" + list + '}';
    }
}
