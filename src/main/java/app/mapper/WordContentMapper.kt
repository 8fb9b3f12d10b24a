/*
 * Maps a server word-content DTO onto the app's WordContent model field by field, building each
 * nested model from its DTO counterpart. Lists the DTO may leave null, including the inner
 * examTypes and definitionIds lists, go through orEmpty, so the model gets empty lists instead of
 * null. Definitions and mnemonics are the exceptions: they stay null when the DTO has none. Scalar
 * fields such as phonetics, imageUrl, primaryRoot and contentVersion pass through unchanged.
 */
package app.mapper

import app.model.AudioResource
import app.model.CommonMistake
import app.model.MeaningEvolution
import app.model.MnemonicData
import app.model.WordContent
import app.model.WordDerivative
import app.model.WordRootFamily
import app.model.WordRootInfo
import app.remote.dto.WordContentDto
import braneno.fu.app.domain.model.ExamSpecificDefinition
import braneno.fu.app.domain.model.WordCollocation
import braneno.fu.app.domain.model.WordExampleSentence
import braneno.fu.app.domain.model.WordPastExamExample
import braneno.fu.app.domain.model.WordSynonym

/** Server word content as the app's model; absent lists become empty. */
fun WordContentDto.toWordContent(): WordContent = WordContent(
    wordId = wordId,
    wordName = wordName,
    phoneticUS = phoneticUS,
    phoneticUK = phoneticUK,
    audioResources = audioResources.orEmpty().map { AudioResource(it.url, it.speaker, it.speed) },
    imageUrl = imageUrl,
    definitions = definitions?.map { ExamSpecificDefinition(it.id, it.examTypes.orEmpty(), it.partOfSpeech, it.definition, it.note) },
    rootAnalysis = rootAnalysis.orEmpty().map { WordRootInfo(it.root, it.meaning, it.explanation) },
    examples = examples.orEmpty().map {
        // A missing example url becomes an empty string rather than null, unlike imageUrl, which
        // is passed through as it is.
        WordExampleSentence(it.id, it.english, it.chinese, it.examTypes.orEmpty(), it.definitionIds.orEmpty(), it.url.orEmpty())
    },
    mnemonics = mnemonics?.let { MnemonicData(it.text) },
    derivatives = derivatives.orEmpty().map { WordDerivative(it.word, it.meaning) },
    collocations = collocations.orEmpty().map { WordCollocation(it.phrase, it.meaning, it.examTypes.orEmpty(), it.importance) },
    synonyms = synonyms.orEmpty().map { WordSynonym(it.word, it.focus, it.usage, it.example, it.examTypes.orEmpty(), it.priority) },
    rootFamilies = rootFamilies.orEmpty().map { WordRootFamily(it.word, it.meaning) },
    pastExamExamples = pastExamExamples.orEmpty().map { WordPastExamExample(it.sentence, it.translation, it.source, it.examTypes.orEmpty()) },
    primaryRoot = primaryRoot,
    mainRoots = mainRoots.orEmpty(),
    tags = tags.orEmpty(),
    commonMistakes = commonMistakes.orEmpty().map { CommonMistake(it.wrong, it.correct, it.explanation) },
    meaningEvolutions = meaningEvolutions.orEmpty().map { MeaningEvolution(it.order, it.meaning, it.example) },
    contentVersion = contentVersion,
)
