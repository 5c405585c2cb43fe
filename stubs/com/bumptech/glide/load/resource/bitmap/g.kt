// Stand-in for a Glide bitmap transformation under an obfuscated name: the square cover, Glide's CenterCrop.
package com.bumptech.glide.load.resource.bitmap

class g : CenterCrop()
