/*
 * Holds one square post as read from the database. Only the like count and like flag can change
 * after construction, and those two are what DBUtils.updateShareInfo writes back.
 */
package com.example.a14409.countdownday.entity.square;

/**
 * A post of the local square, with its like state.
 */
public class ShareInfo {
    /**
     * The row id, used as the update key, so it must be one read from the database.
     */
    private long id;
    private String content;
    /**
     * The creation time in epoch milliseconds, which the newest-first sort uses.
     */
    private long createTime;
    private int likeCount;
    private boolean isLike;

    public ShareInfo(long id, String content, long createTime, int likeCount, boolean isLike) {
        this.id = id;
        this.content = content;
        this.createTime = createTime;
        this.likeCount = likeCount;
        this.isLike = isLike;
    }

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean getIsLike() {
        return isLike;
    }

    /**
     * Changes only this object; nothing is stored until updateShareInfo is called with it.
     */
    public void setLike(boolean like) {
        isLike = like;
    }
}
