/*
 * Two kinds of bean-sending log entry: user gift or user donation.
 */
package com.obmero.data.model.models

enum class SendBeansLog{
    UserGift,
    UserDonation
}
