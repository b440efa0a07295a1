/*
 * Builds the database schema for LldbAttachTaskLauncher entities. It declares their supertypes,
 * links LldbAttachTaskLauncher.type to the attribute already defined for RunTaskLauncher.type, and
 * returns a factory holding that attribute's id.
 */
package fleet.lldb.workspace

import com.jetbrains.rhizomedb.DBInternalImplementation
import com.jetbrains.rhizomedb.LegacyEntity
import com.jetbrains.rhizomedb.impl.EntityFactory
import com.jetbrains.rhizomedb.impl.RTaddPropertyToAttribute
import com.jetbrains.rhizomedb.impl.RTfindAttribute
import com.jetbrains.rhizomedb.impl.RTsuperclass
import com.jetbrains.rhizomedb.impl.SchemaBuilder
import com.jetbrains.rhizomedb.impl.SchemaRegistrar
import fleet.workspace.run.api.RunTaskLauncher

@DBInternalImplementation
public object LldbAttachTaskLauncherGeneratedRegistrar : SchemaRegistrar {
  override fun SchemaBuilder.registerSchema(): EntityFactory {
    RTsuperclass(this, LegacyEntity::class)
    RTsuperclass(this, RunTaskLauncher::class)
    RTsuperclass(this, LldbAttachTaskLauncher::class)
    // The override reuses the inherited attribute instead of defining a new one, so both
    // properties read and write the same stored value.
    RTfindAttribute(this, RunTaskLauncher::type)?.let {
      RTaddPropertyToAttribute(this, it, LldbAttachTaskLauncher::type)
    }
    return LldbAttachTaskLauncherGeneratedSchema( RTfindAttribute(this, RunTaskLauncher::type)!!.toLong())
  }
}
