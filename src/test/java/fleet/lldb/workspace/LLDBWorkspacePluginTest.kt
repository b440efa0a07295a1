/*
 * Checks the LLDB plug-in against the stubbed kernel: what loading contributes, what one launch
 * creates, and that a payload which fails to decode adds nothing. Each test reloads into cleared
 * global state through load, then inspects entities and dapDebuggers directly.
 */
package fleet.lldb.workspace

import fleet.common.debug.ChildrenSyncState
import fleet.common.debug.DebugSessionEntity
import fleet.kernel.entities
import fleet.kernel.plugins.ContributionScope
import fleet.kernel.plugins.PluginScope
import fleet.lldb.protocol.LldbAttachTask
import fleet.lldb.protocol.lldbDebuggerId
import fleet.plugins.dap.workspace.RequestType
import fleet.plugins.dap.workspace.StartSessionParameters
import fleet.plugins.dap.workspace.dapDebuggers
import fleet.protocol.run.RunTask
import fleet.workspace.run.api.RunTaskLauncher
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNotEquals
import kotlin.test.assertSame

class LLDBWorkspacePluginTest {
  // Loads the plug-in into an empty kernel, as the host does.
  private fun load(): RunTaskLauncher {
    // entities and dapDebuggers are top-level and shared across tests, so without clearing them
    // the single below would also see launchers from earlier loads.
    entities.clear()
    dapDebuggers.clear()
    with(LLDBWorkspacePlugin()) { ContributionScope().load(PluginScope()) }
    return entities.filterIsInstance<RunTaskLauncher>().single()
  }

  private fun attachTask(payload: String) = RunTask("Attach", LldbAttachTask.TYPE, Json.parseToJsonElement(payload))

  @Test
  fun loadingContributesTheDebuggerAndTheLauncher() {
    val launcher = load()
    // The map stores a factory, so it is invoked, and it must hand back the very same support
    // object.
    assertSame(lldbDebuggerSupport, dapDebuggers.getValue(lldbDebuggerId)())
    assertIs<LldbAttachTaskLauncherGeneratedImpl>(launcher)
    assertEquals(LldbAttachTask.TYPE, launcher.type)
  }

  @Test
  fun launchingCreatesARunNodeWithItsAttachSession() = runBlocking<Unit> {
    val launcher = load()
    // The unknown key checks that extra payload fields are ignored rather than rejected.
    val runNode = launcher.launch(attachTask("""{"pid":42,"unknown":true}""")).runNode
    assertEquals("Attach", runNode.title)
    val session = entities.filterIsInstance<DebugSessionEntity>().single()
    assertSame(runNode, session.parent)
    assertEquals(lldbDebuggerId, session.debuggerId)
    assertEquals(ChildrenSyncState.NotFetched, session.childrenSyncState)
    assertEquals(false, session.repl)
    val parameters = Json.decodeFromJsonElement(StartSessionParameters.serializer(), session.parameters)
    assertEquals(RequestType.Attach to "lldb", parameters.requestType to parameters.adapterId)
    // Compared as parsed JSON so key order and spacing don't matter, with name taken from the task
    // title and pid from the payload.
    assertEquals(
      Json.parseToJsonElement("""{"name":"Attach","type":"lldb","request":"attach","pid":42,"_adapterSettings":{"sourceLanguages":["rust"]}}"""),
      Json.parseToJsonElement(parameters.configurationString),
    )

    launcher.launch(attachTask("""{"pid":42}"""))
    // A second launch with the same pid must still get a fresh session id.
    val (first, second) = entities.filterIsInstance<DebugSessionEntity>()
    assertNotEquals(first.debugSessionId, second.debugSessionId)
  }

  @Test
  fun aPayloadThatDoesNotDecodeThrowsBeforeAnyEntity() = runBlocking<Unit> {
    val launcher = load()
    assertFailsWith<SerializationException> { launcher.launch(attachTask("{}")) }
    // Only the launcher may remain, since the failed decode must leave no run node or session
    // behind.
    assertEquals(listOf<Any>(launcher), entities)
  }
}
