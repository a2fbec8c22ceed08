package com.lanmefen.pistons.models.nba.matchup

/**
 * Season match-up of two teams, keyed by team abbreviation, e.g.
 * {"ABC":{"leaders":{…},"pts":"112.3",…},"XYZ":{…}}. Gson fills it as a map through the no-arg
 * constructor; get returns null for an abbreviation that is not in the response.
 */
class MatchUpResponse : HashMap<String, MatchUpTeamStats>()
