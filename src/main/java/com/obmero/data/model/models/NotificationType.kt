/*
 * Maps each notification kind to its lowercase string value.
 */
package com.obmero.data.model.models

enum class NotificationType(val type: String) {
    LIKE("like"),
    BOOKMARK("bookmark"),
    UNKNOWN("unknown")

}
