/*
 * Qualifier annotation with binary retention, marking a separate injected binding or injection
 * point.
 */
package com.book.obmero

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
