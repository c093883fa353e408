// Stand-in for Drake Net's ViewModel scopes (Net declares them in package androidx.lifecycle):
// the scope is kept as a ViewModel tag, so it is closed (cancelled) when the ViewModel is cleared.
package androidx.lifecycle

import com.drake.net.scope.AndroidScope
import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

fun ViewModel.scopeLife(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): AndroidScope {
    val scope = AndroidScope(dispatcher)
    setTagIfAbsent(scope.toString(), scope)
    return scope.launch(block)
}

fun ViewModel.scopeNetLife(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
    val scope = NetCoroutineScope(dispatcher)
    setTagIfAbsent(scope.toString(), scope)
    scope.launch(block)
    return scope
}
