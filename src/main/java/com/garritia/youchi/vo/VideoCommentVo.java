/*
 * Holds one page of video comments, reusing CommentItem as in CheatsCommentVo, plus its PageInfo.
 * Gson binds by field name, so videoCommentList must match its JSON key for the comments to load.
 */
package com.garritia.youchi.vo;

import com.garritia.youchi.vo.model.CommentItem;
import com.garritia.youchi.vo.model.PageInfo;

import java.util.List;

public class VideoCommentVo {
    private List<CommentItem> videoCommentList;
    private PageInfo pageInfo;

    public List<CommentItem> getVideoCommentList() {
        return videoCommentList;
    }

    public void setVideoCommentList(List<CommentItem> videoCommentList) {
        this.videoCommentList = videoCommentList;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
