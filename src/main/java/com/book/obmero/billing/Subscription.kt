/*
 * Maps each subscription plan to the product id string used for billing queries.
 */
package com.book.obmero.billing

enum class Subscription(val id: String) {
    OneMonth("all_books_1_month"),
    ThreeMonth("all_books_3_month"),
    SixMonth("all_books_6_month"),
    TwelveMonth("all_books_12_month")
}
