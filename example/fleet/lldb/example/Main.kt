// Does the host's part: loads the plug-in, then launches an attach task for each argument.
package fleet.lldb.example

import fleet.common.debug.DebugSessionEntity
import fleet.kernel.entities
import fleet.kernel.plugins.ContributionScope
import fleet.kernel.plugins.PluginScope
import fleet.lldb.protocol.LldbAttachTask
import fleet.lldb.workspace.LLDBWorkspacePlugin
import fleet.protocol.run.RunTask
import fleet.workspace.run.api.RunTaskLauncher
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

/**
 * Each argument is one JSON attach payload, and runBlocking lets the suspending launch run from a
 * plain main.
 */
fun main(args: Array<String>) = runBlocking {
  with(LLDBWorkspacePlugin()) { ContributionScope().load(PluginScope()) }
  args.forEachIndexed { index, arg ->
    val runTask = RunTask("LLDB attach ${index + 1}", LldbAttachTask.TYPE, Json.parseToJsonElement(arg))
    // single throws unless exactly one registered launcher has this task's type.
    val launcher = entities.filterIsInstance<RunTaskLauncher>().single { it.type == runTask.type }
    val runNode = launcher.launch(runTask).runNode
    // Sessions from earlier arguments stay in entities, so this one is matched by the identity of
    // its parent with this run node.
    val session = entities.filterIsInstance<DebugSessionEntity>().single { it.parent === runNode }
    println("${runNode.title}: session ${session.debugSessionId}, debugger ${session.debuggerId}, ${session.parameters}")
  }
}
