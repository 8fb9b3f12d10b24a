package di

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** Koin registration helpers, as the inline `single` does them. */
object KoinFactories {
    /** Wraps [definition] in a single-instance factory and indexes it in [module] under its type. */
    @JvmStatic
    fun <T> singleFactory(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }
}
