package unnamed

class PermissionRequestChain : CoroutineIntrinsics() {
}
