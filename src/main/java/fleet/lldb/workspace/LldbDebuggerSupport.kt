package fleet.lldb.workspace

import fleet.plugins.dap.workspace.DapDebuggerSupport

// Nothing calls a member of it, so it carries none.
val lldbDebuggerSupport: DapDebuggerSupport = object : DapDebuggerSupport {}
