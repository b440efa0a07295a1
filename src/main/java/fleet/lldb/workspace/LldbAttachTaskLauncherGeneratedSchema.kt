/*
 * Holds the type attribute id and creates launcher objects for given entity ids, each keeping this
 * schema to reach that attribute.
 */
package fleet.lldb.workspace

import com.jetbrains.rhizomedb.Entity
import com.jetbrains.rhizomedb.impl.EntityFactory

@OptIn(com.jetbrains.rhizomedb.DBInternalImplementation::class)
public class LldbAttachTaskLauncherGeneratedSchema(
  typeAttr: Long,
) : EntityFactory {
  public val typeAttr: Long = typeAttr
  override fun create(eid: Int, initialized: Boolean): Entity = LldbAttachTaskLauncherGeneratedImpl(eid, initialized, this)
}
