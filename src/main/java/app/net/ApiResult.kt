/*
 * Models the outcome of an API call as one of three cases: Success holding non-null data,
 * Redirection holding a URL, or Failure holding an ApiError. Each case compares and hashes by its
 * single payload, so two results with equal payloads are equal.
 */
package app.net

import app.error.ApiError

sealed class ApiResult<out T> {
    class Success<out T : Any>(val data: T) : ApiResult<T>() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }

        override fun toString(): String {
            return "Success(data=$data)"
        }
    }

    /**
     * Typed as ApiResult<Nothing>, which the out variance lets stand in for ApiResult of any T.
     */
    class Redirection(val url: String) : ApiResult<Nothing>() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Redirection) return false

            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int {
            return url.hashCode()
        }

        override fun toString(): String {
            return "Redirection(url=$url)"
        }
    }


    class Failure(val error: ApiError) : ApiResult<Nothing>() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        /**
         * The label printed is Error, not Failure.
         */
        override fun toString(): String {
            return "Error(error=$error)"
        }
    }

}
