package unnamed

class FoSubclass : FoBase()
