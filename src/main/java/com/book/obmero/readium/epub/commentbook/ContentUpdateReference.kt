package com.book.obmero.readium.epub.commentbook

import com.obmero.data.model.models.BookChapterComment
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * CommentBookViewModel::onUpdateBookComments 的函数引用
 * */
internal class ContentUpdateReference(viewModel: Any?) :
    FunctionReferenceImpl(
        1, // 参数数量，这里是 comments → Unit
        viewModel, // 接收者对象：你的 CommentBookViewModel 实例
        CommentBookViewModel::class.java, // 所在类的 Java Class
        "onUpdateBookComments", // 函数名
        "onUpdateBookComments(Lcom/obmero/data/model/models/BookChapterComment;)V",   // 签名（JVM 描述）
        0, // 标志（通常 0）
    ),
    (BookChapterComment) -> Any? {
    /**
     * The receiver must be a CommentBookViewModel; any other object, or null, makes this cast
     * throw before onUpdateBookComments runs.
     */
    override fun invoke(comments: BookChapterComment) {
        (receiver as CommentBookViewModel).onUpdateBookComments(comments)
    }
}
