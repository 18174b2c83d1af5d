/*
 * Lists reward kinds as enum constants, including a None entry.
 */
package com.book.obmero.ads

enum class Reward {
    ReadingReward, DailyRewardedInterstitial, ObmeRoDailyInterstitial, Offerwall, None
}
