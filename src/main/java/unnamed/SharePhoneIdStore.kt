package unnamed

object SharePhoneIdStore {

    /**
     * Not cached here; every get and set calls MmkvStore directly.
     */
    var sharePhoneId: String
        get() = MmkvStore.getString("key_share_phone_id")
        set(value) {
            MmkvStore.putString("key_share_phone_id", value)
        }

}
