package com.quaratra.yopro.entity;

/**
 * The comments of one goods as /app/product/getComment answers them (JudgeActivity): one page of
 * comments and the counts per kind, in the shape of {@link GoodsCommentEntity}.
 */
public class GoodsCommentData extends GoodsCommentEntity {
}
