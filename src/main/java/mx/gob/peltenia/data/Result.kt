/*
 * Models an operation as loading, succeeded with data, or failed with an exception.
 */
package mx.gob.peltenia.data

sealed class Result<out R>{
    data class Success<out T>(val data: T): Result<T>()
    data class Error(val exception: Exception): Result<Nothing>()
    object Loading: Result<Nothing>()
}
