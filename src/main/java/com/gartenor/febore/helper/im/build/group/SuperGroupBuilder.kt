package com.gartenor.febore.helper.im.build.group

import com.gartenor.febore.helper.im.build.supergorup.BaseSuperGroupBuilder

/**
 * Abstract group builder that adds no members of its own to BaseSuperGroupBuilder.
 */
abstract class SuperGroupBuilder : BaseSuperGroupBuilder()
