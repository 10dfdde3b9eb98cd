/*
 * Copies a collection's elements into arrays. The reported size is used only for the first
 * allocation and the iterator decides the final length, so a collection that shrinks or grows
 * during the copy still yields exactly the elements iterated.
 */
package util.collection

import java.util.Arrays

/**
 * A shared zero-length array returned for every empty collection, so no array is allocated in that
 * case.
 */
@JvmField
val emptyArray: Array<Any?> = arrayOfNulls(0)

fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size != 0) {
        val iterator = this.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var index = 0
            while (true) {
                val next = index + 1
                result[index] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) return result
                    // the collection grew while iterating: enlarge by half, capped below Int.MAX_VALUE
                    var newCapacity = (next * 3 + 1) ushr 1
                    // (next * 3 + 1) ushr 1 grows the array by half, so next 4 gives 6. If the
                    // product overflows, the unsigned shift can land at or below next, so the cap
                    // is used instead, or OutOfMemoryError is thrown once next has reached it.
                    if (newCapacity <= next) {
                        if (next >= 2147483645) throw OutOfMemoryError()
                        newCapacity = 2147483645
                    }
                    result = Arrays.copyOf(result, newCapacity)
                } else if (!iterator.hasNext()) {
                    // Fewer elements were iterated than size reported, so the result is trimmed to
                    // the count actually copied.
                    return Arrays.copyOf(result, next)
                }
                index = next
            }
        }
    }
    return emptyArray
}

fun Collection<*>.toArrayInto(array: Array<Any?>): Array<Any?> {
    val size = this.size
    if (size == 0) {
        if (array.size > 0) array[0] = null
    } else {
        val iterator = this.iterator()
        if (iterator.hasNext()) {
            // A caller array that is too small is replaced by a new one of the same component
            // type, and an element that cannot be assigned to that type throws
            // ArrayStoreException.
            @Suppress("UNCHECKED_CAST")
            var arrayToUse: Array<Any?> = if (size <= array.size) array else
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            var index = 0
            while (true) {
                val next = index + 1
                arrayToUse[index] = iterator.next()
                if (next >= arrayToUse.size) {
                    if (!iterator.hasNext()) return arrayToUse
                    //a new array must be created because the current array is not big enough
                    var newCapacity = (next * 3 + 1) ushr 1
                    if (newCapacity <= next) {
                        if (next >= 2147483645) throw OutOfMemoryError()
                        newCapacity = 2147483645
                    }
                    arrayToUse = Arrays.copyOf(arrayToUse, newCapacity)
                } else if (!iterator.hasNext()) {
                    if (arrayToUse === array) {
                        // Writes null just after the last copied element, since the caller's array
                        // has room left beyond it.
                        array[next] = null
                        return array
                    }
                    return Arrays.copyOf(arrayToUse, next)
                }
                index = next
            }
        }
        // The size was nonzero but the iterator was empty, so this is handled like an empty
        // collection.
        if (array.size > 0) array[0] = null
    }
    return array
}
