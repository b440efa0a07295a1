// Stand-in for the host's entity database internals: only the members the plug-in calls.
package com.jetbrains.rhizomedb.impl

import com.jetbrains.rhizomedb.Entity
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

// Attribute ids by the properties bound to them.
class SchemaBuilder(val attributes: MutableMap<KProperty<*>, Int>)

interface SchemaRegistrar {
  fun SchemaBuilder.registerSchema(): EntityFactory
}

interface EntityFactory {
  fun create(eid: Int, initialized: Boolean): Entity
}

open class BaseEntity(eid: Int, entityClass: KClass<*>, initialized: Boolean) : Entity {
  val values = mutableMapOf<Long, Any?>()
}

// Entities are looked up by their JVM types, so supertypes need no record.
fun RTsuperclass(builder: SchemaBuilder, superclass: KClass<*>) {}

fun RTfindAttribute(builder: SchemaBuilder, property: KProperty<*>): Int? = builder.attributes[property]

fun RTaddPropertyToAttribute(builder: SchemaBuilder, attribute: Int, property: KProperty<*>) {
  builder.attributes[property] = attribute
}

fun RTget(entity: BaseEntity, attribute: Long): Any? = entity.values[attribute]

fun RTset(entity: BaseEntity, attribute: Long, value: Any?) {
  entity.values[attribute] = value
}
