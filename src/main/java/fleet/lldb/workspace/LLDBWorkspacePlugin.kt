/*
 * Registers the LLDB integration on load. It adds a DAP debugger under the LLDB debugger id,
 * backed by lldbDebuggerSupport, and a launcher entity for the LLDB attach task type.
 */
package fleet.lldb.workspace

import fleet.kernel.plugins.ContributionScope
import fleet.kernel.plugins.Plugin
import fleet.kernel.plugins.PluginScope
import fleet.lldb.protocol.LldbAttachTask
import fleet.lldb.protocol.lldbDebuggerId
import fleet.plugins.dap.workspace.dapDebugger

class LLDBWorkspacePlugin : Plugin<Unit> {
  override val key: Plugin.Key<Unit> = Companion

  override fun ContributionScope.load(pluginScope: PluginScope) {
    dapDebugger(lldbDebuggerId) {
      lldbDebuggerSupport
    }

    new(LldbAttachTaskLauncher::class) {
      type = LldbAttachTask.TYPE
    }
  }

  /**
   * The companion object is the key this plugin reports.
   */
  companion object : Plugin.Key<Unit>
}
