package unnamed

object SharePhoneIdStore {

    /**
     * Not cached here; every get and set calls MmkvStore2 directly.
     */
    var sharePhoneId: String
        get() = MmkvStore2.getString("key_share_phone_id")
        set(value) {
            MmkvStore2.putString("key_share_phone_id", value)
        }

}
