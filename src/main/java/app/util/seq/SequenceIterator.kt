/*
 * Lazily iterates a chain of values that starts from getInitialValue and continues by feeding each
 * value to getNextValue, stopping at the first null.
 */
package app.util.seq

class SequenceIterator<T : Any>(val getInitialValue: () -> T?, val getNextValue: (T) -> T?) : Iterator<T> {

    var value: T? = null

    // -2: nothing computed yet, -1: next value not computed, 0: exhausted, 1: value ready
    var state: Int = -2

    fun computeNext() {
        // For example, with initial 1 and a rule of it+1 while below 3, else null, iteration
        // yields 1, 2, 3 and then ends.
        val value = if (state == -2) getInitialValue() else getNextValue(this.value!!)
        this.value = value
        state = if (value == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): T {
        if (state < 0) {
            computeNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        }
        val result = value as T
        state = -1
        return result
    }
}
