/*
 * Turns an LLDB attach run task into a debug session. The task payload is decoded to get the
 * process id. An attach configuration in JSON is built from it and the task title, then passed to
 * startLldbDebugSession.
 */
package fleet.lldb.workspace

import fleet.common.run.api.jsonIgnoreUnknownKeys
import fleet.lldb.protocol.LldbAttachTask
import fleet.plugins.dap.workspace.RequestType
import fleet.plugins.dap.workspace.StartSessionParameters
import fleet.protocol.run.RunTask
import fleet.workspace.run.api.RunOutput
import fleet.workspace.run.api.RunTaskLauncher
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

interface LldbAttachTaskLauncher : RunTaskLauncher {
  override suspend fun launch(runTask: RunTask): RunOutput {
    // Unknown keys in the task payload are ignored rather than failing the decode.
    val lldbAttachTask = jsonIgnoreUnknownKeys.value.decodeFromJsonElement(LldbAttachTask.serializer(), runTask.task)

    val configurationString = buildJsonObject {
      put("name", JsonPrimitive(runTask.title))
      put("type", JsonPrimitive("lldb"))
      put("request", JsonPrimitive("attach"))
      put("pid", JsonPrimitive(lldbAttachTask.pid))
      // Adapter settings sit under their own key, and the source language list always holds just
      // rust.
      put("_adapterSettings", buildJsonObject {
        put("sourceLanguages", JsonArray(listOf(JsonPrimitive("rust"))))
      })
    }.toString()
    val startSessionParameters = StartSessionParameters(RequestType.Attach, "lldb", configurationString)

    return startLldbDebugSession(runTask, startSessionParameters)
  }
}
