package api

/** Last.fm web service (http://ws.audioscrobbler.com/2.0/). */
interface LastFmApi

/** GitHub REST API (https://api.github.com/). */
interface GithubApi
