// Stand-in for the host's process API: only the members the plug-in calls.
package fleet.api.exec

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

class ExecApiProcess(input: SendChannel<ByteArray>, output: ReceiveChannel<ByteArray>)
