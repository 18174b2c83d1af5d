// Stand-in for the Readium toolkit (org.readium.r2.*), which is not served on Maven Central.
// Written from the app's calls: a result that holds either a success value or a failure value.
package org.readium.r2.shared.util

sealed class Try<out S, out F> {

    data class Success<out S, out F>(val value: S) : Try<S, F>()

    data class Failure<out S, out F>(val value: F) : Try<S, F>()

    val isSuccess: Boolean get() = this is Success

    val isFailure: Boolean get() = this is Failure

    fun getOrNull(): S? = (this as? Success)?.value

    fun failureOrNull(): F? = (this as? Failure)?.value

    inline fun <R> map(transform: (S) -> R): Try<R, F> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> Failure(value)
    }

    inline fun <R> mapFailure(transform: (F) -> R): Try<S, R> = when (this) {
        is Success -> Success(value)
        is Failure -> Failure(transform(value))
    }

    inline fun <R> fold(onSuccess: (S) -> R, onFailure: (F) -> R): R = when (this) {
        is Success -> onSuccess(value)
        is Failure -> onFailure(value)
    }

    inline fun onSuccess(action: (S) -> Unit): Try<S, F> {
        if (this is Success) action(value)
        return this
    }

    inline fun onFailure(action: (F) -> Unit): Try<S, F> {
        if (this is Failure) action(value)
        return this
    }

    companion object {
        fun <S> success(success: S): Try<S, Nothing> = Success(success)

        fun <F> failure(failure: F): Try<Nothing, F> = Failure(failure)
    }
}

inline fun <S, F, R> Try<S, F>.flatMap(transform: (S) -> Try<R, F>): Try<R, F> = when (this) {
    is Try.Success -> transform(value)
    is Try.Failure -> Try.failure(value)
}

inline fun <S, F> Try<S, F>.getOrElse(onFailure: (F) -> S): S = when (this) {
    is Try.Success -> value
    is Try.Failure -> onFailure(value)
}

/** An error with a message for developers and an optional cause. */
interface Error {
    val message: String
    val cause: Error?
}

/** An [Error] made from an exception. */
class ThrowableError<E : Throwable>(val throwable: E) : Error {
    override val message: String get() = throwable.message ?: throwable.toString()
    override val cause: Error? get() = null
}
