package com.pellavia.comm.base

/**
 * What TheRouter's build plugin would put behind TheRouter.inject (the served AAR's is empty):
 * runs the generated X__TheRouter__Autowired.autowiredInject of [target]'s class and superclasses.
 */
fun autowire(target: Any) {
    var c: Class<*>? = target.javaClass
    while (c != null && c != Any::class.java) {
        val name = c.name + "__TheRouter__Autowired"
        runCatching { Class.forName(name) }.getOrNull()
            ?.getMethod("autowiredInject", Any::class.java)?.invoke(null, target)
        c = c.superclass
    }
}
