package braneno.fu.app.data.network

/** Whether a network with internet access is up. */
enum class NetworkState { Available, Lost }
