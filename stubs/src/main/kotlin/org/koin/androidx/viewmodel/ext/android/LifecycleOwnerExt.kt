// Stand-in for Koin 1.0 (org.koin:koin-androidx-viewmodel, not served): view models from the container.
package org.koin.androidx.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.standalone.StandAloneContext

typealias ViewModelStoreOwnerDefinition = () -> ViewModelStoreOwner

inline fun <reified T : ViewModel> LifecycleOwner.viewModel(
    key: String? = null,
    name: String? = null,
    noinline from: ViewModelStoreOwnerDefinition? = null,
    noinline parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = viewModelByClass(T::class, key, name, from, parameters)

/**
 * The view model kept in the store of [from] (by default this owner): the container builds it the
 * first time, and the store hands back the same instance for as long as it lives.
 */
fun <T : ViewModel> LifecycleOwner.viewModelByClass(
    clazz: KClass<T>,
    key: String? = null,
    name: String? = null,
    from: ViewModelStoreOwnerDefinition? = null,
    parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    val owner = from?.invoke() ?: this as ViewModelStoreOwner
    val factory = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            StandAloneContext.koinContext.instanceRegistry.resolve(InstanceRequest(name ?: "", clazz, null, parameters))
    }
    val provider = ViewModelProvider(owner, factory)
    if (key != null) provider.get(key, clazz.java) else provider.get(clazz.java)
}
