/*
 * Carries an event id in act plus up to three untyped payloads. Each constructor sets act and the
 * leading payloads it is given, and leaves the remaining ones null, so a receiver must know from
 * act how many are filled.
 */
package com.quaratra.yopro.fragments

class BusEvent {
    var act: Int = 0
    var obj: Any? = null
    var obj2: Any? = null
    var obj3: Any? = null

    constructor(act: Int) {
        this.act = act
    }

    constructor(act: Int, obj: Any) {
        this.act = act
        this.obj = obj
    }

    constructor(act: Int, obj: Any, obj2: Any) {
        this.act = act
        this.obj = obj
        this.obj2 = obj2
    }

    constructor(act: Int, obj: Any, obj2: Any, obj3: Any) {
        this.act = act
        this.obj = obj
        this.obj2 = obj2
        this.obj3 = obj3
    }
}
