// Stand-in for the host's kernel: entities live in one list, and a change adds its own when it ends.
package fleet.kernel

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.SchemaBuilder
import com.jetbrains.rhizomedb.impl.SchemaRegistrar
import fleet.workspace.run.api.RunTaskLauncher
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

// Every entity the kernel holds, for the example and tests to look up.
val entities = mutableListOf<Entity>()

// The attributes the host registers before any plug-in loads.
private val attributes = mutableMapOf<KProperty<*>, Int>(RunTaskLauncher::type to 1)
private var lastEid = 0

open class ChangeScope(val created: MutableList<Entity> = mutableListOf()) {
  fun <T : Entity> new(entityClass: KClass<T>, init: T.() -> Unit): T {
    // A type with a generated registrar beside it is built through its schema.
    val registrar = runCatching { Class.forName(entityClass.java.name + "GeneratedRegistrar") }.getOrNull()
    val entity = if (registrar == null) entityClass.java.getDeclaredConstructor().newInstance()
    else with(registrar.getField("INSTANCE").get(null) as SchemaRegistrar) {
      SchemaBuilder(attributes).registerSchema()
    }.create(++lastEid, false)
    return entityClass.java.cast(entity).apply(init).also { created += it }
  }
}

suspend fun <T> change(block: ChangeScope.() -> T): T {
  val scope = ChangeScope()
  return scope.block().also { entities += scope.created }
}

fun <T> ChangeScope.shared(block: ChangeScope.() -> T): T = block()
