/*
 * Adapts a SuspendAction to a suspend function type returning its result.
 */
package app.datastore

class StoreInvokeLambda(val action: SuspendAction) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return action.invoke()
    }
}
