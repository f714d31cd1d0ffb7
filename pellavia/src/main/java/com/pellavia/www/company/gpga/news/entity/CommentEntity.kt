package com.pellavia.www.company.gpga.news.entity

/**
 * A comment on an item and the replies to it ([commentsList]); the comment list call answers
 * with one whose [commentsList] is the page and [total] the count of the item's comments.
 */
data class CommentEntity(
    var id: Int? = null,
    var contentid: Int? = null,
    var parentId: Int? = null,
    var content: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var time: String? = null,
    var total: Int? = null,
    var commentsList: MutableList<CommentEntity>? = null
)
