package com.teltenor.parking.retrofit

/** The call that delivered a reply to OnlineListener.succeed. */
class OnlineContext
