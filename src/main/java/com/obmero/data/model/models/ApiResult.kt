/*
 * Models an API call's state as one of four cases: loading, success with optional data, error, or
 * unknown.
 */
package com.obmero.data.model.models

sealed class ApiResult{

    object Loading : ApiResult()

    data class ApiSuccess(val data : Any? = null): ApiResult()

    data class Error(val code : Int = 0, val message : String?): ApiResult()

    object Unknown : ApiResult()

}
